package app.nativelib;

/**
 * AbstractPassCallback 抽象类
 */
public abstract class AbstractPassCallback implements com.baidu.pass.a_2 {
}
