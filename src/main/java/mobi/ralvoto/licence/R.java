package mobi.ralvoto.licence;

public final class R {
}
