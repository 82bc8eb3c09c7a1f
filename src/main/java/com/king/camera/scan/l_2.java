package com.king.camera.scan;

public interface l_2 {

    void a();

    void d();

}
