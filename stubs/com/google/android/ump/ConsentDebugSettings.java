// Stand-in for the User Messaging Platform's consent debug settings (not served here).
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder gathers hashed test device ids; its context argument is ignored.
 */
public class ConsentDebugSettings {
    final List<String> testDeviceIds;

    private ConsentDebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedDeviceId) {
            testDeviceIds.add(hashedDeviceId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(testDeviceIds);
        }
    }
}
