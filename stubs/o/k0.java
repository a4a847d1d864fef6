// Stand-in for OkHttp's ResponseBody (obfuscated name): k() = string().
package o;

public class k0 {
    public final String content;

    public k0(String content) {
        this.content = content;
    }

    public String k() {
        return content;
    }
}
