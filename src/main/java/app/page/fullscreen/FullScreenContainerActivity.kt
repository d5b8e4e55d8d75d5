package app.page.fullscreen

import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.container.ContainerActivity as BaseContainerActivity

/** Routable full-screen container page; all behaviour comes from the base container. */
@Route(path = "/app/page/fullscreen/container")
class FullScreenContainerActivity : BaseContainerActivity()
