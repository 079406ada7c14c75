// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served here):
// a(error) failed, b(ad) loaded.
package e2;

public abstract class b_2 {
    public abstract void a(u1.k_2 loadAdError);

    public abstract void b(Object ad);
}
