// Stand-in for the User Messaging Platform's consent debug settings (not served here).
package n4;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final List<String> testDeviceIds;

    private a_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_3 {
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_3(Context context) {
        }

        public a_3 a(String hashedDeviceId) {
            testDeviceIds.add(hashedDeviceId);
            return this;
        }

        public a_2 b() {
            return new a_2(testDeviceIds);
        }
    }
}
