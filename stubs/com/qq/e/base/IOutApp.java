// Stands in for the GDT ad SDK (com.qq.e) marker interface IOutApp, which no registry serves:
// the SDK's activities shown outside the app carry it.
package com.qq.e.base;

public interface IOutApp {
}
