package mobi.ralvoto.licence.check;

/**
 * A licence server reply as the parser reads it.
 */
public final class LicenceResult {
	/** 0 trial, 1 expired, 2 evaluation, 3 broken. */
	public int state;
	/** Starts with unknown, valid, invalid, broken or error. */
	public String status;
	public String message;
	public String detail;
	/** Licence code, plan name and expiry time (ms) of the licence, when the reply names them. */
	public String code;
	public String plan;
	public long expiry;
}
