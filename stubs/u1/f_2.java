// Stand-in for the Google Mobile Ads SDK's ad request (not served here): it carries nothing.
package u1;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
