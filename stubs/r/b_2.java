// Stand-in for the Baidu OAuth SDK's error type under its obfuscated name (a sign-in service, not
// rebuilt).
package r;

public class b_2 {
}
