// Stand-in for the Google Mobile Ads SDK's reward listener (not served here).
package u1;

public interface n_2 {
    void a(l2.b_2 rewardItem);
}
