/*
 * Click listener that drops repeated clicks. onClick forwards to onMachineClick only when
 * inMultipleClick finds the last accepted click older than the interval, which is 700 by default
 * or the value passed to setDuration when that value is positive.
 */
package caltetra.com.coinparty.common.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class IMachineClickListener implements View.OnClickListener {

    private  static  final  int     DURATION = 700;
    /**
     * This field is static, so every instance shares the timestamp: an accepted click on one
     * listener suppresses clicks on all other listeners inside the interval.
     */
    private static  long             machineTimeLClick;
    private int                     machineDuration;

    @Override
    public void onClick(View v){
        if(!inMultipleClick()){
            onMachineClick(v);
        }
    }
    protected abstract void onMachineClick(View v);

    public void setDuration(int duration){
        machineDuration = duration;
    }

    // true when the previous accepted click lies within the debounce interval
    public boolean inMultipleClick(){
        long  machineTimeC = SystemClock.elapsedRealtime();
        long  machineTimeD = machineTimeC - machineTimeLClick;
        // With the default interval, a click at 1000 after an accepted one at 500 (gap 500) is
        // dropped and the stamp stays at 500. A click at 1300 (gap 800) is accepted and becomes
        // the new stamp.
        if(0 < machineTimeD && machineTimeD < (machineDuration  > 0 ? machineDuration : DURATION )){
            return true;
        }
        machineTimeLClick = machineTimeC;
        return false;
    }
}
