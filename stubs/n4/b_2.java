// Stand-in for the User Messaging Platform's consent form (not served here): only its
// dismissed listener, a(error), with null for no error.
package n4;

public interface b_2 {
    interface a_2 {
        void a(e_2 formError);
    }
}
