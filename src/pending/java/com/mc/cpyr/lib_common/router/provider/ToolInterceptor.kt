/*
 * Joins InterceptorChain.Interceptor with ARouter's IProvider, so one type serves as both.
 */
package com.mc.cpyr.lib_common.router.provider

import app.core.base.kit.tool.intercept.InterceptorChain
import com.alibaba.android.arouter.facade.template.IProvider

interface ToolInterceptor : InterceptorChain.Interceptor, IProvider
