/*
 * Ships a built-in pin payload as a JSON string, which ActivePins parses when it is first
 * initialized. The JSON has no enforce or enforce_until keys, so the parsed payload enforces
 * pinning by default.
 */
package com.welnozo.hosplatform.security

object HardcodedPins {

    /**
     * Mirrors the version field inside RAW_JSON; nothing here keeps the two in sync.
     */
    const val VERSION = 1

    val RAW_JSON: String = """{"version":1,"pins":{
  "www5.hospital.example":[
    "sha256/+27Hzngnrny+30H8h51vHryktQWuwbTSrw546JOxLy0=",
    "sha256/nWN7PSep5XDQdge5zK24CnCRXHr3KvzhKEGxsdqCX9E=",
    "sha256/fk6IOKit1ild5647BH06ujSIq5XbCgqlbYl6ANhhi88=",
    "sha256/0V3FKIXek3hDAn85g1ixvBYND2JGvBL3/SEEXthwYvg=",
    "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ=",
    "sha256/K7rZOrXHknnsEhUH8nLL4MZkejquUuIvOIr6tCa0rbo=",
    "sha256/bdrBhpj38ffhxpubzkINl0rG+UyossdhcBYj+Zx2fcc=",
    "sha256/AlSQhgtJirc8ahLyekmtX+Iw+v46yPYRLJt9Cq1GlB0=",
    "sha256/8WR6XuPvrFTIkukwWE/keXm3rNHHbBJxvKHFB22GmIg=",
    "sha256/PbIzcszWRIvjJOt7k1XDwO/367fA8/qfOtoKL3vzpSI=",
    "sha256/Y1e/3DqsL/yWI4RIaJ4OfhLEW5JiJoNKFVF1AxFqkiA="
  ],
  "www6.hospital.example":[
    "sha256/PbIzcszWRIvjJOt7k1XDwO/367fA8/qfOtoKL3vzpSI=",
    "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
    "sha256/Y1e/3DqsL/yWI4RIaJ4OfhLEW5JiJoNKFVF1AxFqkiA=",
    "sha256/gKjJIacZSuY6bbDnu13WF/rufps/FKwGIaqxRb5nKZA=",
    "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
  ]
}}"""

    /**
     * Returns null if RAW_JSON fails any check in PinPayload.parse, such as a malformed pin.
     */
    fun payload(): PinPayload? = PinPayload.parse(RAW_JSON)
}
