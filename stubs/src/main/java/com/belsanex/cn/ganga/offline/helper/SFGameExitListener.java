// Stand-in for the billing SDK's exit listener, which the game hands in.
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
