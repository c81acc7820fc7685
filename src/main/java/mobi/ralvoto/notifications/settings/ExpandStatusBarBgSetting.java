/*
 * Lets the user pick an image as the expanded status bar background, then either saves it directly
 * or passes it to a crop activity first. A picked image comes back in onActivityResult. That
 * method looks up the image's file path, decodes a downsampled bitmap and chooses a target size
 * from the wallpaper or screen dimensions, then calls cropOrSaveBackground. With no crop activity
 * installed, the bitmap goes straight to a private PNG; otherwise the cropper writes a temporary
 * PNG that a second onActivityResult pass copies over the final file. Each successful save sends a
 * refresh broadcast.
 */
package mobi.ralvoto.notifications.settings;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.widget.Toast;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import cn.belrotor.ioslikeui.SettingsController;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.ralvoto.uihelper.util.PrefUtil;

/**
 * 自定义展开状态栏背景 
 * */
public class ExpandStatusBarBgSetting extends AbsSettingsActivity {
	
	/**
	 * Request code that marks a result as coming from the crop activity; any other successful
	 * result is handled as a picked image.
	 */
	private static final int CROP_WALLPAPER = 1235;
	private Uri cropOutputUri;
	
	private ExpandStatusBarBgReceiver receiver = null;
	
	/**
	 * @param bitmap 解码后的图片
	 * @param width 图片宽度
	 * @param height 图片高度 
	 * **/
	private boolean cropOrSaveBackground(String path,Bitmap bitmap,int width,int height){
		
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		// An empty query result means no installed activity handles the crop action, so the bitmap
		// is saved as it is.
		List<ResolveInfo> list = this.getPackageManager().queryIntentActivities(intent, 0);
        if (list == null || list.size() == 0) {
            try {
            	FileOutputStream fos = openFileOutput("custom_expand_statusbar_bg.png", Context.MODE_PRIVATE);
            	try {
        			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        			fos.flush();
            	} finally {
        			// Closing in finally releases the file even when compress or flush throws; the
        			// exception then reaches the outer catch and false is returned.
        			fos.close();
            	}
        		// Listeners are told to reload the background only after the file is fully
        		// written.
        		sendRefreshBroadcast();
        		Toast.makeText(this, 2131165813,Toast.LENGTH_SHORT).show();
        		
        		return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
        	try {
        		// Opening and closing the temporary file in MODE_PRIVATE creates it empty, or
        		// truncates an earlier one, before the cropper is asked to write it.
        		FileOutputStream fos = this.openFileOutput("custom_expand_statusbar_tmp_bg.png",
        				Context.MODE_PRIVATE);
		        if(fos!=null){
		        	fos.close();
		        	File file = new File(path);
			        intent.setDataAndType(Uri.fromFile(file), "image/*");
	        		// Output size and aspect both use the target dimensions, so 1080 by 1920 gives
	        		// a crop box of ratio 1080:1920 scaled to exactly that size.
	        		intent.putExtra("outputX", width);
	                intent.putExtra("outputY", height);
	               
	                intent.putExtra("aspectX", width);
	                intent.putExtra("aspectY", height);
	                intent.putExtra("crop",true);
	                intent.putExtra("scale", true);
	                intent.putExtra("return-data",false);
	                intent.putExtra("noFaceDetection", true);
	                // 临时文件是私有的，裁剪程序凭授予的写权限经 CropOutputProvider 写入
	                cropOutputUri = CropOutputProvider.OUTPUT_URI;
	                // Write permission goes to every activity that can handle the crop action,
	                // because which one the user picks is not known in advance.
	                for (ResolveInfo info : list) {
	                	grantUriPermission(info.activityInfo.packageName, cropOutputUri,
	                			Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	                }
	                intent.putExtra("output", cropOutputUri);
	                intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.name());

	                try{
	                    startActivityForResult(intent, CROP_WALLPAPER);
	                    return true;
	                }catch(Exception e){
	                	e.printStackTrace();
	                }
		        }
        	}catch (Exception e) {
        		e.printStackTrace();
        	}
        }
		return false; 
	}
	
	/**
	 * 发送广播刷新展开状态栏背景 
	 * **/
	final void sendRefreshBroadcast(){
		Intent intent = new Intent("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG");
		this.sendBroadcast(intent);
	}
	
	SettingsController settingsController;
	IosLikeListContainer listContainer;
	
	List settingInfoList;
	
	/**
	 * Filters a copy, so settingInfoList keeps every entry; only the entry whose id equals the
	 * given resource string is dropped, which initViews does when no custom background is set.
	 */
	final void refreshSettingsList(){
		List newList = new ArrayList();
		newList.addAll(settingInfoList);
		
		Iterator it = newList.iterator();
		while(it.hasNext()){
			SettingInfo info = (SettingInfo)it.next();
			if(this.getResources().getString(2131165847).equals(info.getId())){
				it.remove();
			}
		}
		listContainer.genListView(newList);
	}
	
	@Override
	protected final void initViews() {
		
		setTitle(2131165878);
		enableReturnButton(true);
		
		settingsController = SettingsController.getInstance(this,2131427335,
				2131427349);
		listContainer = new IosLikeListContainer(this);
		settingInfoList = settingsController.getSettingInfoList(2131427341);
		// The stored flag, false by default, decides whether the full list or the filtered one is
		// shown.
		final boolean isBgCustomed = PrefUtil.getBoolean2(this,
				"key_CUSTOM_EXPAND_STATUS_BAR_BG", false);
		if(!isBgCustomed){
			refreshSettingsList();
		}
		else{
			listContainer.genListView(settingInfoList);
		}
		
		addView(listContainer);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Copies the cropper's temporary PNG over the final background file in 5 KB chunks; an
			// IOException shows the failure toast and returns before any refresh broadcast.
			if(requestCode==CROP_WALLPAPER){
				try {
					FileInputStream fis = openFileInput("custom_expand_statusbar_tmp_bg.png");
					BufferedInputStream bis = new BufferedInputStream(fis);
					FileOutputStream fos = openFileOutput("custom_expand_statusbar_bg.png", Context.MODE_PRIVATE);
					BufferedOutputStream bos = new BufferedOutputStream(fos);
					byte[] b = new byte[5*1024];
					int i = 0;
					while((i = bis.read(b)) != -1){
						bos.write(b, 0, i);
					}
					bos.flush();
					bis.close();
					bos.close();
					fos.close();
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(this, 2131165814,Toast.LENGTH_SHORT).show();
					return;
				}
				
				sendRefreshBroadcast();
				Toast.makeText(this, 2131165813,Toast.LENGTH_SHORT).show();
				
				return;
			}
			// Any other successful request code is handled as an image pick whose result Intent
			// carries the image Uri.
			Uri imgUri = data.getData();//获取系统返回的照片的Uri 
            Cursor cursor = getContentResolver().query(imgUri,
                    null, null, null, null);//从系统表中查询指定Uri对应的照片 
            if(cursor == null){
            	Toast.makeText(this, 2131165814,Toast.LENGTH_SHORT).show();
            	return;
            }
            cursor.moveToFirst();
            
            WallpaperManager wallpaperManager = (WallpaperManager)this
					.getSystemService(Context.WALLPAPER_SERVICE);
			// The wallpaper's desired minimum size is the default target; when its width is not
			// smaller than its height, e.g. 2160 by 1920, the screen size is used instead.
			int desiredWidth = wallpaperManager.getDesiredMinimumWidth();
			int desiredHeight = wallpaperManager.getDesiredMinimumHeight();
			 
			//壁纸宽不小于高时改用屏幕尺寸
			if(desiredWidth>=desiredHeight){
				Display dis = this.getWindowManager().getDefaultDisplay();
				desiredWidth = dis.getWidth();
				desiredHeight = dis.getHeight();
			}
			
			// Column index 1 of the query result is read as the file path, and the cursor is
			// closed right after.
			String path = cursor.getString(1);//获取照片路径 
			cursor.close();
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inJustDecodeBounds = false;
			int h = options.outHeight;
	        // The sampling factor is the image height divided by 320, truncated: a 1920-pixel-tall
	        // image gives 6, while anything under 320 pixels gives 0, which is raised to 1 below;
	        // the decoder may round the factor down to a power of two.
	        int inSampleSize = (int)(h/320f);

			if (inSampleSize <= 0) {
			    inSampleSize = 1;
			}

			options.inSampleSize = inSampleSize;
			
			// 这里一定要将其设置回false，因为之前我们将其设置成了true
	        // 设置了true这里就会返回null
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			
			// For the crop case, the image only reaches its final file name when the crop result
			// arrives in this method.
			cropOrSaveBackground(path,bitmap,desiredWidth,desiredHeight);
			
		} else {
			// A cancelled result is ignored; any other non-OK result shows the failure toast only
			// for the crop request.
			if (resultCode != Activity.RESULT_CANCELED) {
				if(requestCode==CROP_WALLPAPER){
					Toast.makeText(this, 2131165814,Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("org.ralvoto.notification.action.REFRESH_EXPAND_STATUSBAR_BG_SETTING_UI");
		receiver = new ExpandStatusBarBgReceiver(this);
		
		// Registered here and unregistered in onDestroy, so the receiver only runs while this
		// activity exists.
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(receiver);
	}
}
