package mobi.ralvoto.licence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Factory class with handy methods to create and install alarms
 */
public final class AlarmFactory {

    private static final String TAG = "AlarmFactory";

    /**
     * Request code for the alarm, used as an ID for the pending intent.
     */
    public static final int LIFECYCLE_ALARM_REQUEST_CODE = 2;

    /**
     * Request code for the alarm, used as an ID for the pending intent.
     */
    public static final int DAILY_ALARM_REQUEST_CODE = 1;

    /**
     * Offset in milliseconds from "now" to schedule an alarm that happens during service onCreate.
     */
    public static final long ONCREATE_ALARM_OFFSET = 1000;

    /**
     * Schedules the licence check alarm at a random time: within the next day when the current
     * date is on the day of the last check, otherwise between the last check and the end of that
     * day. The alarm is capped at the limit date unless limited.
     */
    public static void scheduleDailyAlarm(Context context) {
    	
    	// Rebuilding a Date from getYear, getMonth and getDate truncates it to local midnight.
    	// Both sides use the same 1900 offset, so 14:30 on a day becomes 00:00 on that day.
    	Date initDate = mobi.ralvoto.licence.check.LicenceChecker.getCurrentDate();
    	int thisYear = initDate.getYear(); 
    	int thisMonth = initDate.getMonth();
    	int thisDay = initDate.getDate();
    	Date thisDayDate = new Date( thisYear,thisMonth,thisDay );
    	
    	Date endDate = mobi.ralvoto.licence.check.LicenceChecker.getLastCheckDate();
    	int oYear = endDate.getYear();
    	int oMonth = endDate.getMonth();
    	int oDay = endDate.getDate();
    	Date endDayDate = new Date( oYear,oMonth,oDay );
    	
    	Calendar cal = Calendar.getInstance();
        cal.setTime(endDayDate);    
        cal.add(Calendar.DATE, 1);
        Date nextDay = cal.getTime();
       
        long now = System.currentTimeMillis();
        // 24*60*60*1000 = 86,400,000, which fits in an int.
        final int range = 24*60*60*1000; // 24 hrs in milliseconds
        Random random = new Random(now);
        Date alarmDate;
        
        // The random window runs from the last check to the following midnight. It is used when
        // today is before the last check's day or the current time is past the last check.
        // Otherwise the alarm falls somewhere within the day after the last check.
        if (thisDayDate.before(endDayDate) || initDate.after(endDate)) {
        	long when = endDate.getTime();  //上次验证的时间
        	// endDate is at or after its own midnight, so this span is positive and at most
        	// 86,400,000. That satisfies nextInt and the int cast.
        	long offset = random.nextInt((int)(nextDay.getTime()-endDate.getTime()));
        	alarmDate = new Date(when+offset);
        } else {
        	long when = nextDay.getTime();  //明天0点整
        	long offset = random.nextInt(range);   //在明天之内随机时间
        	alarmDate = new Date(when+offset);
        }
        
    	//判断是否超过限定时间
        Date limitDay;
        limitDay = mobi.ralvoto.licence.check.LicenceChecker.getExpiryDate(); 
        // The cap to the limit date applies only when isLimited() returns false.
        if( !mobi.ralvoto.licence.check.LicenceChecker.isLimited() ){
        	if( alarmDate.after(limitDay) ){
        		alarmDate = limitDay;
        	}
        }

        Log.i(TAG, "installDailyAlarm(" + context.getPackageName() + ") Date " + alarmDate);

        PendingIntent alarmIntent = createAlarmPendingIntent(context);

        // Schedule it
        getAlarmManager(context).cancel(alarmIntent);
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), alarmIntent);
    }
    

    /**
     * 应用在有限期内，定时验证应用有效(Valid)状态
     */
    public static void scheduleValidityCheckAlarm(Context context) {
    	
    	Date initDate = mobi.ralvoto.licence.check.LicenceChecker.getLastCheckDate();
    	
    	//默认五分钟之后提示
     	long alarmStamp = initDate.getTime() + 1000*60*5;	
     	
     	//在时间范围内添加随机量
     	long window = 5 * 60 * 1000;
        long when = System.currentTimeMillis();
        Random random = new Random(when);
        long offset = random.nextInt((int)(window));    
        Date alarmDate = new Date(alarmStamp + offset);
       
     	Log.i(TAG, "installValidCheckerAlarm(" + context.getPackageName() + ") Date " + alarmDate);
        PendingIntent alarmIntent = createAlarmPendingIntent(context);
        // Schedule it
        getAlarmManager(context).cancel(alarmIntent);
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, alarmDate.getTime(), alarmIntent);
    }


    private static PendingIntent createAlarmPendingIntent(Context context) {
        // A receiver must be registered for this exact action string, or the alarm fires with no
        // effect.
        Intent intent = new Intent("task_receiver_action");
        return PendingIntent.getBroadcast(context, DAILY_ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
