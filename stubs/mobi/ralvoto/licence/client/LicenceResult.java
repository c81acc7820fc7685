// Stand-in for the reply type of the maker's licence server client, which can't be had.
package mobi.ralvoto.licence.client;

public final class LicenceResult {
    public int code;
    public String content;

    public LicenceResult(int code, String content) {
        this.code = code;
        this.content = content;
    }
}
