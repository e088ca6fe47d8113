// Stand-in for kotlinx.coroutines ChannelResult.Failed (internal): base of the closed channel result.
package app.channels

open class EmojiPageFragment
