// Stand-in for the GroMore adapter loader callback under its obfuscated SDK name (an ad service,
// not rebuilt).
package com.x2wHE9qY5e.GGvw.GGvw.GGvw.GGvw;

public interface g$a {
    void useOriginLoader();
}
