/*
 * Empty abstract base that implements com.baidu.pass.a_2 and adds no members.
 */
package app.nativelib;

public abstract class AbstractPassAdapter implements com.baidu.pass.a_2 {
}
