// Stand-in for the User Messaging Platform's consent request parameters (not served here).
package n4;

public class d_2 {
    final n4.a_2 debugSettings;

    private d_2(n4.a_2 debugSettings) {
        this.debugSettings = debugSettings;
    }

    public static class a_2 {
        private n4.a_2 debugSettings;

        public a_2 b(n4.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public d_2 a() {
            return new d_2(debugSettings);
        }
    }
}
