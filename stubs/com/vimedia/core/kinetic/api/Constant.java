package com.vimedia.core.kinetic.api;

/**
 * Stand-in for the vimedia ad SDK's Constant (not served): the config types and result codes that
 * the code names. CFGTYPE's order: the code dispatches the ad config on ordinal 1
 * (sdk/config/ConfigManager); CFGCODE's order follows ad/sdk/impl/CfgConverterKt.
 */
public class Constant {

    public enum CFGTYPE {
        CTYPE_MM,
        CTYPE_AD,
        CTYPE_GAME,
        CTYPE_XYX
    }

    public enum CFGCODE {
        SUCCESS,
        FAIL_TASKING,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR,
        FAIL_CONFIG_ERROR,
        FAIL_APIGET,
        FAIL_DEBUG,
        FAIL_ADFLAG
    }
}
