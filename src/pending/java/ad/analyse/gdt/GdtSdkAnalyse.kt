/*
 * Registered as a routed SdkAnalyse service, its init adds a TjEventReporter to the shared
 * EventDispatcher so that dispatched events reach that reporter.
 */
package ad.analyse.gdt

import android.content.Context
import app.tj.analytics.TjEventReporter
import app.config.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * 服务注册
 * 外部用声明来调用接口
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtSdkAnalyse : SdkAnalyse{

    override fun init(context: Context?) {
        //添加事件监听
        EventDispatcher.INSTANCE.addListener(TjEventReporter());
    }
}
