// Stand-in for the Aliyun video player SDK (com.aliyun.player, not served by Maven Central): a video by URL.
package com.aliyun.player.source;

public class UrlSource {
}
