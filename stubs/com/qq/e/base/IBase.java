// Stands in for the GDT ad SDK (com.qq.e) marker interface IBase, which no registry serves:
// the SDK's own activities carry it.
package com.qq.e.base;

public interface IBase {
}
