// Stand-in for the Google Mobile Ads SDK's rewarded load callback (not served here):
// a(error) failed, b(ad) loaded.
package l2;

public abstract class d_2 {
    public abstract void a(u1.k_2 loadAdError);

    public abstract void b(Object ad);
}
