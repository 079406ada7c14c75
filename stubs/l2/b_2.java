// Stand-in for the Google Mobile Ads SDK's reward item (not served here): a() amount, b() type.
package l2;

public class b_2 {
    private final int amount;
    private final String type;

    public b_2(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int a() {
        return amount;
    }

    public String b() {
        return type;
    }
}
