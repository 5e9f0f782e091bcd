/*
 * Runs the Unity player activity and adds a check that reads the SIM subscriber id and tests its
 * prefix.
 */
package com.peltario.yijie;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	
	private String GetSimImsi(Context context){
	    
	    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    // getSubscriberId can return null, and IsTelecom treats that case as false.
	    return telephonyManager.getSubscriberId();
	} 
	
	public boolean IsTelecom(){
		String imsi = GetSimImsi(this);
		// Only an id starting with 46003 returns true. Ids starting with 46000, 46001 or 46002,
		// any other id and a null id all return false; for example, 46003123 gives true and
		// 46001123 gives false.
		if(imsi != null){
		    if(imsi.startsWith("46000") || imsi.startsWith("46002")){
		        //中国移动
		    	Log.d("startPay","china mobile");
		    	return false;
		    }else if(imsi.startsWith("46001")){
		        //中国联通
		    	Log.d("startPay","china unicom");
		    	return false;
		    }else if(imsi.startsWith("46003")){
		        //中国电信
		    	Log.d("startPay","china telecom");
		    	return true;
		    }else{
		    	return false;
		    }
		}else{
		    Log.d("startPay","unknow");			
		}
		return false;
	   
	   
	 
	}
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	    }
}
