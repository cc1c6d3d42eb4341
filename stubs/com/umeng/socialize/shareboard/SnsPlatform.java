// Stand-in for UMeng's SnsPlatform: a platform as the share board lists it. The board listeners
// only read the SHARE_MEDIA handed with it, so it carries nothing.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
