// Stand-in for the Google Mobile Ads SDK's ad error (not served here).
package u1;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
