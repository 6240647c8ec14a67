/*
 * Block cipher modes: CBC chains each block to the previous one, ECB encrypts every block on its
 * own.
 */
package com.application.util.crypto

enum class Mode { CBC, ECB }
