/*
 * Status bar cluster that shows wifi, mobile signal bars, carrier name, data type text and an
 * airplane icon. It is driven through SignalCallback methods. Each callback stores the new state
 * in fields and then switches child views between VISIBLE and GONE. Child views are looked up in
 * onFinishInflate and again in onAttachedToWindow, and some setters also look them up when still
 * null. updateResources picks the carrier text through OperatorNameProvider, using the
 * NetworkController set by setNetworkController to tell whether there is service. While wifi is
 * shown, the mobile data type layout is hidden.
 */
package mobi.ralvoto.statusbar;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ralvoto.statusbar.util.AirplaneModeUtils;
import mobi.ralvoto.statusbar.widget.Ios7CarrierTextView;
import mobi.ralvoto.statusbar.widget.Ios7SignalView;
import mobi.ralvoto.statusbar.widget.Ios7WifiSignalView;
import mobi.ralvoto.notifications.R;

public class SignalClusterView extends LinearLayout implements SignalCallback{
    static final String TAG = "SignalClusterView";
    static final boolean DEBUG = false;

    private boolean wifiEnabled = false;
    private int wifiLevel = 0;
    /**
     * Single slot: index 0 holds the last mobile level given to setMobileDataIndicators.
     */
    private int[] signalLevels;
    private boolean mobileEnabled = false;
    private String dataTypeName;
    /**
     * Last value from setIsAirplaneMode, read by setMobileLayoutVisibility and updateResources;
     * setMobileDataIndicators reads the system setting instead.
     */
    private boolean airplaneMode = false;

    private ViewGroup wifiCombo;
    private Ios7WifiSignalView wifiSignal;

    private ViewGroup mobileCombo;
    private Ios7SignalView mobileSignal;
    private TextView mobileTypeText;

    private ImageView flightSignal;
    View spacerView;

    private Context context;

    /**
     * 运营商文字
     */
    public Ios7CarrierTextView mOperatorName;

    /**
     * 运营商文字的layout节点
     */
    public View mOperatorNameLayout;

    /**
     * 手机网络类型的layout节点
     */
    public View mMobileTypeLayout;

    /**
     * 手机信号的layout节点
     */
    public View mSignalFlightLayout;

    /**
     * Null until setNetworkController is called, and updateResources treats null as having no
     * service.
     */
    private NetworkController networkController;

    public SignalClusterView(Context context) {
        this(context, null);
        this.context = context;
        resetState();
    }

    public SignalClusterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resetState();
    }

    /**
     * Starts with one level slot set to 0 and no data type name.
     */
    private void resetState() {
        signalLevels = new int[1];
        for (int i=0; i<=0; i++) {
            signalLevels[i] = 0;
            dataTypeName = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Repeats the lookups from onFinishInflate; attaching also calls updateResources, which
        // writes to mSignalFlightLayout and the operator name view.
        wifiCombo   = (ViewGroup)findViewById(R.id.wifi_combo);
        wifiSignal  = (Ios7WifiSignalView)findViewById(R.id.wifi_signal);

        mobileCombo     = (ViewGroup)findViewById(R.id.mobile_combo);
        mobileSignal    = (Ios7SignalView)findViewById(R.id.mobile_signal);

        mobileTypeText  = (TextView)findViewById(R.id.mobile_type);

        flightSignal = (ImageView) findViewById(R.id.flight_signal);

        spacerView = findViewById(R.id.spacer);

        mOperatorName = (Ios7CarrierTextView) findViewById(R.id.operator_name);
        mOperatorNameLayout = findViewById(R.id.operator_name_layout);
        mMobileTypeLayout = findViewById(R.id.mobile_type_layout);
        mSignalFlightLayout = findViewById(R.id.mobile_combo_frame);

        // Applies any wifi state that arrived before the view was attached.
        updateWifiIndicators();

        // Runs after the lookups above because it sets the carrier text and the mobile frame
        // visibility.
        updateResources();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        wifiCombo   = (ViewGroup)findViewById(R.id.wifi_combo);
        wifiSignal  = (Ios7WifiSignalView)findViewById(R.id.wifi_signal);

        mobileCombo     = (ViewGroup)findViewById(R.id.mobile_combo);
        mobileSignal    = (Ios7SignalView)findViewById(R.id.mobile_signal);

        mobileTypeText  = (TextView)findViewById(R.id.mobile_type);


        flightSignal = (ImageView) findViewById(R.id.flight_signal);

        spacerView = findViewById(R.id.spacer);

        mOperatorName = (Ios7CarrierTextView) findViewById(R.id.operator_name);
        mOperatorNameLayout = findViewById(R.id.operator_name_layout);
        mMobileTypeLayout = findViewById(R.id.mobile_type_layout);


        mSignalFlightLayout = findViewById(R.id.mobile_combo_frame);

        // Shows wifi state that was stored before inflation finished.
        updateWifiIndicators();
    }

    /**
     * Does nothing until wifiCombo is found. Turning wifi off hides only the wifi combo and leaves
     * the mobile type layout as it is; setMobileDataIndicators sets that layout again.
     */
    private void updateWifiIndicators() {
        if (wifiCombo != null) {
             if (wifiEnabled) {
                wifiCombo.setVisibility(View.VISIBLE);
                // The wifi view gets 3 as its second argument, while the mobile view gets 5.
                wifiSignal.setSignalLevel(wifiLevel, 3);
                mMobileTypeLayout.setVisibility(View.GONE);
            } else {
                wifiCombo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used by updateResources and setMobileLayoutVisibility. Finds the operator view if needed and
     * does nothing if the view is not there.
     */
    private void setOperateName(CharSequence operateName){
        if(mOperatorName == null)
            mOperatorName = (Ios7CarrierTextView) findViewById(R.id.operator_name);
        if(mOperatorName != null){
            mOperatorName.setSelfText(operateName);
        }
    }

    /**
     * Resource-id overload, used by updateSreaching to show the searching text.
     */
    public void setOperateName(int id){
        if(mOperatorName == null)
            mOperatorName = (Ios7CarrierTextView) findViewById(R.id.operator_name);
        if(mOperatorName != null){
            mOperatorName.setSelfText(id);
        }
    }

    /**
     * Applies the same visibility to the name and its layout; the layout is not looked up here, so
     * it must already be set.
     */
    public void setOperateNameVisibility(int visible){
        if(mOperatorName == null)
            mOperatorName = (Ios7CarrierTextView) findViewById(R.id.operator_name);
        if(mOperatorName != null){
            mOperatorName.setVisibility(visible);
        }

        mOperatorNameLayout.setVisibility(visible);
    }

    public void setMobileGroupVisibility(int visible){
        if(mobileCombo == null)
            mobileCombo = (ViewGroup) findViewById(R.id.mobile_combo);
        if(mobileCombo != null){
            mobileCombo.setVisibility(visible);
        }
    }

    /**
     * In airplane mode, shows the flight frame and icon and ignores both visible and opeName.
     * Otherwise it sets the name, applies visible to the frame and shows signal bars in place of
     * the flight icon.
     */
    public void setMobileLayoutVisibility(int visible,String opeName){
        if (airplaneMode) {
            mSignalFlightLayout.setVisibility(View.VISIBLE);
            flightSignal.setVisibility(View.VISIBLE);
        } else {
            setOperateName(opeName);
            mSignalFlightLayout.setVisibility(visible);
            mobileSignal.setVisibility(View.VISIBLE);
            flightSignal.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWifiIndicators(boolean enabled, int level, int iconId, String description) {
        wifiEnabled = enabled;
        // level is passed to the wifi signal view as a signal level, not as a drawable id.
        wifiLevel = level;

        updateWifiIndicators();
    }

    @Override
    public void setMobileDataIndicators(boolean enabled, int level, int typeIconId,
            String dataTypeName, String description, String typeContentDescription) {
        // State is stored before the null check, so values that arrive before inflation are kept.
        mobileEnabled = enabled;
        signalLevels[0] = level;
        this.dataTypeName = dataTypeName;

        if (mobileCombo != null) {
            if (mobileEnabled) {
                mobileCombo.setVisibility(View.VISIBLE);
                if(mOperatorNameLayout == null)
                    mOperatorNameLayout = findViewById(R.id.operator_name_layout);
                mOperatorNameLayout.setVisibility(View.VISIBLE);
                // Data type shows only while wifi is off, as in updateWifiIndicators.
                mMobileTypeLayout.setVisibility(wifiEnabled ? View.GONE : View.VISIBLE);
                mOperatorName.setVisibility(View.VISIBLE);
                mobileSignal.setSignalLevel(signalLevels[0], 5);
                mobileTypeText.setText(this.dataTypeName);
                boolean isAirplaneMode = false;
                // On API 17 (Jelly Bean MR1) and later, a nonzero value from AirplaneModeUtils
                // counts as on; on older releases only Settings.System.AIRPLANE_MODE_ON equal to 1
                // does. Either way the live setting is read, not the airplaneMode field.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isAirplaneMode = AirplaneModeUtils.getAirplaneModeOn(context.getContentResolver()) != 0;
                } else {
                    isAirplaneMode = Settings.System.getInt(context.getContentResolver(),
                            Settings.System.AIRPLANE_MODE_ON, 0) == 1;
                }
                // In airplane mode the carrier name and data type are hidden and the flight icon
                // replaces the signal bars.
                if (isAirplaneMode) {
                    mOperatorName.setVisibility(View.GONE);
                    mOperatorNameLayout.setVisibility(View.GONE);
                    mMobileTypeLayout.setVisibility(View.GONE);
                    mSignalFlightLayout.setVisibility(View.VISIBLE);
                    flightSignal.setVisibility(View.VISIBLE);
                    mobileSignal.setVisibility(View.GONE);
                } else {
                    flightSignal.setVisibility(View.GONE);
                    mobileSignal.setVisibility(View.VISIBLE);
                }
            } else {
                // With mobile disabled, the whole mobile combo is hidden together with the carrier
                // name and type.
                mobileCombo.setVisibility(View.GONE);

                mOperatorName.setVisibility(View.GONE);
                mOperatorNameLayout.setVisibility(View.GONE);
                mMobileTypeLayout.setVisibility(View.GONE);
            }

            if (mobileEnabled && wifiEnabled) {
                spacerView.setVisibility(airplaneMode ? View.GONE : View.GONE);
            } else {
                spacerView.setVisibility(View.GONE);
            }

            // Hidden whenever wifi is on, even when mobile is disabled.
            mobileTypeText.setVisibility(wifiEnabled?View.GONE:View.VISIBLE);

            // Runs last, so the frame visibility it sets replaces the one set above: ret[0] when
            // there is service, GONE when there is none and airplaneMode is false.
            updateResources();
        }
    }

    /**
     * 系统监听监控到飞行模式改变
     */
    @Override
    public void setIsAirplaneMode(boolean airplaneMode) {
        // Turning airplane mode off does not hide mSignalFlightLayout; updateResources or
        // setMobileLayoutVisibility set it later.
        this.airplaneMode = airplaneMode;

        if (airplaneMode) {
            mSignalFlightLayout.setVisibility(View.VISIBLE);
            mobileSignal.setVisibility(View.GONE);
            flightSignal.setVisibility(View.VISIBLE);
        } else {
            mobileSignal.setVisibility(View.VISIBLE);
            flightSignal.setVisibility(View.GONE);
        }
    }

    public void setNetworkController(NetworkController controller){
        networkController = controller;
    }

    /**
     * 更新UI
     */
    public void updateResources() {
        // Stays false when no controller is set.
        boolean hasService = false;
        if (networkController != null) {
            hasService = networkController.hasService();
        }
        if (hasService) {
            // Out-parameter: getOperatorName fills ret[0], which is then used as the frame's View
            // visibility.
            int ret[] = new int[1];
            CharSequence operatorString = OperatorNameProvider.getOperatorName(context, ret);
            setOperateName(operatorString);
            mSignalFlightLayout.setVisibility(ret[0]);
        } else {
            CharSequence noServiceName = OperatorNameProvider.getNoServiceName(context);
            setOperateName(noServiceName);
            // In airplane mode the frame stays as it is, so the flight icon can stay visible.
            if (!airplaneMode) {
                mSignalFlightLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示搜索SIM卡中文字
     */
    public void updateSreaching(){
        // Uses mOperatorName and mOperatorNameLayout directly, so both must already be found.
        mOperatorName.setVisibility(View.VISIBLE);
        setOperateName(R.string.elp_notification_searching);
        mOperatorNameLayout.setVisibility(View.VISIBLE);
    }
}
