package com.norvovel.android.tuba40.allActivity.mine;

/**
 * An agent's machinery (我的 › the agent row, shown to agents).
 */
public class AgentMachineInfoActivity extends TitledScreenActivity {

    public AgentMachineInfoActivity() {
        super("代理农机信息");
    }
}
