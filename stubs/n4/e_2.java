// Stand-in for the User Messaging Platform's form error (not served here).
package n4;

public class e_2 {
}
