/*
 * Starts APK downloads and tracks them by output file name, sending each download's events to one
 * Handler per file. startDownload stores the caller's Handler and an ApkDownloadThread under that
 * name, then starts the thread. dispatchMessage finds the Handler by name. For
 * MSG_DOWNLOAD_FINISHED it also removes both entries and turns the status code into a final
 * message type: it renames or deletes name.tmp, or restarts from a new URL. With a null Context
 * the maps are never created, and startDownload and openMarket do nothing.
 */
package mobi.ralvoto.apkdownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;

public final class ApkDownloadController {
	
	/**
	 * Bundle keys. Read entries through these constants, because the FILENAME and URL strings
	 * differ from their constant names.
	 */
	public static final String MSG_DOWNLOAD_DATA_KEY_DATA = "MSG_DOWNLOAD_DATA_KEY_DATA";
	public static final String MSG_DOWNLOAD_DATA_KEY_FILENAME = "MSG_DOWNLOAD_DATA_FILENAME";
	public static final String MSG_DOWNLOAD_DATA_KEY_PROCESS = "MSG_DOWNLOAD_DATA_KEY_PROCESS";
	public static final String MSG_DOWNLOAD_DATA_KEY_STATUS = "MSG_DOWNLOAD_DATA_KEY_STATUS";
	public static final String MSG_DOWNLOAD_DATA_KEY_URL = "MSG_DOWNLOAD_DATA_URL";
	
	/**
	 * Values for Message.what sent to a download's Handler. dispatchMessage itself sets PAUSE,
	 * STOP, ERROR, NOT_AN_APK and MARKET from a finished status.
	 */
	public static final int MSG_DOWNLOAD_PROCESS 	= 0x01;//下载过程消息
	public static final int MSG_DOWNLOAD_START 		= 0x02;//下载开始消息
	public static final int MSG_DOWNLOAD_FINISHED	= 0x03;//下载完成
	public static final int MSG_DOWNLOAD_PAUSE 		= 0x04;//下载暂停
	public static final int MSG_DOWNLOAD_RESUME 	= 0x05;//下载继续
	public static final int MSG_DOWNLOAD_STOP 		= 0x06;//下载停止
	public static final int MSG_DOWNLOAD_ERROR 		= 0x07;//下载出错
	public static final int MSG_DOWNLOAD_NOT_AN_APK	= 0x08;//下载不是APK
	public static final int MSG_DOWNLOAD_MARKET		= 0x09;//打开应用商店
	
	String			tag = "ApkDownloadController";
	/**
	 * Keyed by output file name, and also used as the lock for that key's entry.
	 */
	HashMap 		downloadThreads = null;
	HashMap 		handlers = null;
	Context	context = null;
	
	public ApkDownloadController(Context context){
		if(context != null){
			this.context = context;
			downloadThreads = new HashMap();
			handlers = new HashMap();
		}
	}
	
	/**
	 * 下载APK 
	 * @param url
	 * @param outputFileName
	 * @param handler
	 */
	public final void startDownload(String url, String outputFileName, Handler handler){
		
		if(context != null){
			synchronized (downloadThreads) {
				// A name that is already downloading is ignored, and the first caller's Handler
				// stays registered.
				if(downloadThreads.get(outputFileName) != null){
					//表示下载任务已经存在
					return;
				}
				
				ApkDownloadThread t = new ApkDownloadThread(this, context, url, outputFileName);
				// The handler is stored before the thread starts, so its first messages reach it.
				synchronized (handlers) {
					handlers.put(outputFileName, handler);
				}
				t.start();
				// This runs inside the downloadThreads lock, so a FINISHED dispatch for this name
				// waits at its own lock and cannot remove the entry before it is added.
				downloadThreads.put(outputFileName, t);
			}
		}
	}
	
	/**
	 * 分发消息
	 * @param fileName    文件名
	 * @param type        分发消息的类型 见：MSG_XXXXX
	 * @param datas       消息数据
	 */
	final void dispatchMessage(String fileName, int type, Bundle datas){		
		Handler handler = null;
		//1. 取得句柄
		synchronized (handlers) {
			// An unknown name yields null, and the event is dropped below.
			handler = (Handler)handlers.get(fileName);
		}
		
		//2. 删除任务
		if(type == MSG_DOWNLOAD_FINISHED){
			synchronized (handlers) {
				handlers.remove(fileName);				
			}
			
			synchronized (downloadThreads) {
				downloadThreads.remove(fileName);
			}
			
			//3. 如果下载成功，则重命名该文件
			int statusCode = datas.getInt(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_STATUS);
			switch(statusCode){
				case 193:{//下载暂停
					type = MSG_DOWNLOAD_PAUSE;
					break;
				}
				// Status 200 or 214 renames fileName + ".tmp" to fileName, for example a.apk.tmp
				// to a.apk. The type stays FINISHED whatever renameTo returns.
				case HttpURLConnection.HTTP_OK:
				case 214:{//下载成功
					File file = new File(fileName + ".tmp");
					if(file.exists()){
						File destFile = new File(fileName);
						file.renameTo(destFile);
					}
					break;
				}
				case 213:{//下载过程出错(当内容为APK时)
					//删除临时文件
					File file = new File(fileName + ".tmp");
					if(file.exists()){
						file.delete();
					}
					type = MSG_DOWNLOAD_STOP;
					break;
				}
				case 210:{ //下载地址出错，尝试从其他地址下载
					String downloadUrl = datas.getString(ApkDownloadController.MSG_DOWNLOAD_DATA_KEY_URL);
					if(downloadUrl != null){
						//重新启动下载
						startDownload(downloadUrl, fileName, handler);
						return;
					}else{
						//没有下载地址
						type = MSG_DOWNLOAD_ERROR;
					}
					break;
				}
				case 211:{//下载的内容不是APK
					type = MSG_DOWNLOAD_NOT_AN_APK;
					break;
				}
				case 212:{//非APK，OPEN到应用商店
					type = MSG_DOWNLOAD_MARKET;
					break;
				}
				default:{
					type = MSG_DOWNLOAD_ERROR;
					break;
				}
			}
		}
		
		if(handler != null){
			Message message = handler.obtainMessage();
			message.what = type;
			// The caller's Bundle is attached as is, so the Handler reads the same keys it was
			// given.
			message.setData(datas);
			handler.sendMessage(message);
		}
	}
	
	public final void openMarket(String url){
		if(context != null){
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//由于没有在Activity环境下启动Activity,设置下面的标签
			intent = Intent.createChooser(intent, "Select market");
			// createChooser returns a new Intent, and that one is the one started, so it needs the
			// flag as well.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
