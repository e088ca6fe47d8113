/*
 * Holds a banner's colours, action shape and card radius as mutable properties with defaults, and
 * gives the object value semantics. Its equals, hashCode and toString all cover the same twelve
 * properties, so two configs with identical settings compare equal, hash alike and print alike.
 */
package app.banner

import android.graphics.Color

class BannerConfig {
    var loadingColor = Color.WHITE
    var bgColor = Color.WHITE
    var bgStrokeColor = Color.TRANSPARENT
    var titleColor = Color.BLACK
    var badgeColor = Color.WHITE
    var badgeBgColor = Color.YELLOW
    var contentColor = Color.BLACK
    var contentBgColor = Color.WHITE
    var actionBgColor = Color.BLUE
    var actionColor = Color.WHITE
    var actionShape = ""
    var cardRadius = 8

    /**
     * Compares the properties in declaration order and returns false at the first mismatch.
     * Colours are plain Int values, so equal numbers count as equal colours.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerConfig) return false
        if (loadingColor != other.loadingColor) return false
        if (bgColor != other.bgColor) return false
        if (bgStrokeColor != other.bgStrokeColor) return false
        if (titleColor != other.titleColor) return false
        if (badgeColor != other.badgeColor) return false
        if (badgeBgColor != other.badgeBgColor) return false
        if (contentColor != other.contentColor) return false
        if (contentBgColor != other.contentBgColor) return false
        if (actionBgColor != other.actionBgColor) return false
        if (actionColor != other.actionColor) return false
        if (actionShape != other.actionShape) return false
        if (cardRadius != other.cardRadius) return false

        return true
    }

    /**
     * Folds in each property as result = 31 * result + hash, and Int overflow simply wraps.
     * Int.hashCode is the value itself and cardRadius is added last, so two configs that differ
     * only in cardRadius, 8 against 9, get hashes exactly 1 apart. Every property is a var, so a
     * config changed after it was used as a set element or map key will no longer be found there.
     */
    override fun hashCode(): Int {
        var result = loadingColor.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + bgStrokeColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + badgeColor.hashCode()
        result = 31 * result + badgeBgColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + contentBgColor.hashCode()
        result = 31 * result + actionBgColor.hashCode()
        result = 31 * result + actionColor.hashCode()
        result = 31 * result + actionShape.hashCode()
        result = 31 * result + cardRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerConfig(loadingColor=$loadingColor, bgColor=$bgColor, bgStrokeColor=$bgStrokeColor, titleColor=$titleColor, badgeColor=$badgeColor, badgeBgColor=$badgeBgColor, contentColor=$contentColor, contentBgColor=$contentBgColor, actionBgColor=$actionBgColor, actionColor=$actionColor, actionShape=$actionShape, cardRadius=$cardRadius)"
    }


}
