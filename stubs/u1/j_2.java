// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served here):
// b() dismissed, c(error) failed to show, e() shown.
package u1;

public abstract class j_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
