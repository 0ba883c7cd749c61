// Stand-in for the Baidu OAuth SDK's detailed error type under its obfuscated name (a sign-in
// service, not rebuilt).
package r;

public class c extends b_2 {
}
