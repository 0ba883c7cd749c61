// Stand-in for the Baidu pass SDK's marker interface (a service SDK, not rebuilt); it has no members.
package com.baidu.pass;

public interface a_2 {
}
