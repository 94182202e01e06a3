// Stand-in for the Facebook ad library's ad type: the object its listener callbacks name.
package com.facebook.ads;

public interface Ad {
}
