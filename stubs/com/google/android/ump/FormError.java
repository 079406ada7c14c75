// Stand-in for the User Messaging Platform's form error (not served here).
package com.google.android.ump;

/**
 * No error code or message, unlike the platform's FormError.
 */
public class FormError {
}
