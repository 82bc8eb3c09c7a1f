package com.king.camera.scan;

public interface m_2 {

    void b(boolean enabled);

    boolean c();
}
