package com.rendanex.base2.model

// Emoji class representing a single emoji
data class Emoji(var word: String = "")
