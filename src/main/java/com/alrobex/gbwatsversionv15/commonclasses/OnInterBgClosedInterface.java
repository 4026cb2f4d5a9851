package com.alrobex.gbwatsversionv15.commonclasses;

public interface OnInterBgClosedInterface {
    void setonBgClosedListener(String any);
}
