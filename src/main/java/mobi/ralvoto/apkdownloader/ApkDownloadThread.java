/*
 * Runs one download on its own thread and reports each step to the controller in a Bundle that
 * carries the file name. run() sends START and opens the connection. Only on status 200 does it
 * hand the body to download(), which writes the .tmp file and sends PROCESS. FINISHED then carries
 * the status; any other status writes no file.
 */
package mobi.ralvoto.apkdownloader;

import android.content.Context;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into outputFileName + ".tmp" and reports to the controller: START, PROCESS
 * with the percentage done (when the length is known) and FINISHED with the status, which is the
 * HTTP status of the answer, or 213 if the transfer broke off.
 */
final class ApkDownloadThread extends Thread {

	final ApkDownloadController controller;
	final String url;
	final String fileName;

	ApkDownloadThread(ApkDownloadController controller, Context context, String url, String fileName) {
		this.controller = controller;
		this.url = url;
		this.fileName = fileName;
	}

	@Override
	public final void run() {
		controller.dispatchMessage(fileName, ApkDownloadController.MSG_DOWNLOAD_START, newData());
		int status;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			status = conn.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				download(conn.getInputStream(), conn.getContentLength());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from connecting, from the response or from the copy ends with 213 in
			// place of an HTTP status.
			status = 213;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Bundle data = newData();
		data.putInt(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_STATUS, status);
		controller.dispatchMessage(fileName, ApkDownloadController.MSG_DOWNLOAD_FINISHED, data);
	}

	private void download(InputStream in, int length) throws IOException {
		OutputStream out = new FileOutputStream(fileName + ".tmp");
		try {
			byte[] buffer = new byte[8192];
			long done = 0;
			int reported = -1;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				done += n;
				// done is a long, so done * 100 cannot overflow; with length 200000, a first read
				// of 8192 bytes gives 4. An unknown length of -1 or 0 gives -1, which never beats
				// reported, so no PROCESS message is sent.
				int percent = length > 0 ? (int) (done * 100 / length) : -1;
				// Reports each whole percent at most once, however many reads fall inside it.
				if (percent > reported) {
					reported = percent;
					Bundle data = newData();
					data.putInt(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_PROCESS, percent);
					controller.dispatchMessage(fileName, ApkDownloadController.MSG_DOWNLOAD_PROCESS, data);
				}
			}
		} finally {
			in.close();
			out.close();
		}
	}

	private Bundle newData() {
		Bundle data = new Bundle();
		data.putString(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_FILENAME, fileName);
		return data;
	}
}
