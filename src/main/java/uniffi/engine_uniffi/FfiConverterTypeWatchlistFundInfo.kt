/*
 * Converts a WatchlistFundInfo record of eighteen string fields to and from a byte buffer. read
 * builds the record from eighteen consecutive string reads, allocationSize adds up each field's
 * encoded size, and write emits the fields in the same order. The encoding has no tag or field
 * count, so the position of each string alone decides which field it fills. The constructor's
 * parameter order, the allocationSize terms and the write sequence must therefore stay aligned.
 */
package uniffi.engine_uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeWatchlistFundInfo: FfiConverterRustBuffer<WatchlistFundInfo> {
    override fun read(buf: ByteBuffer): WatchlistFundInfo {
        // Arguments are evaluated in order, so the first string read becomes counterId and the
        // last becomes returnSinceInception. Only counterId goes through uniffi.engine's string
        // converter, and allocationSize and write use that same converter for it.
        return WatchlistFundInfo(
            uniffi.engine.FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is just the sum of the per-field sizes, with no header term, because the record
     * goes on the wire as bare concatenated fields. Changing one field's type therefore changes
     * only its own term.
     */
    override fun allocationSize(value: WatchlistFundInfo) = (
            uniffi.engine.FfiConverterString.allocationSize(value.`counterId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`code`) +
            FfiConverterString.allocationSize(value.`fundAsset`) +
            FfiConverterString.allocationSize(value.`currency`) +
            FfiConverterString.allocationSize(value.`navValue`) +
            FfiConverterString.allocationSize(value.`navChange`) +
            FfiConverterString.allocationSize(value.`navTimestamp`) +
            FfiConverterString.allocationSize(value.`navChg`) +
            FfiConverterString.allocationSize(value.`returnOneWeek`) +
            FfiConverterString.allocationSize(value.`returnOneMonth`) +
            FfiConverterString.allocationSize(value.`returnThreeMonths`) +
            FfiConverterString.allocationSize(value.`returnSixMonths`) +
            FfiConverterString.allocationSize(value.`returnYtd`) +
            FfiConverterString.allocationSize(value.`returnOneYear`) +
            FfiConverterString.allocationSize(value.`returnThreeYears`) +
            FfiConverterString.allocationSize(value.`returnFiveYears`) +
            FfiConverterString.allocationSize(value.`returnSinceInception`)
    )

    /**
     * This order must equal read's order. Swapping two lines here silently exchanges those fields
     * on decode, because every field is a string and nothing on the wire tells them apart.
     */
    override fun write(value: WatchlistFundInfo, buf: ByteBuffer) {
        uniffi.engine.FfiConverterString.write(value.`counterId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`code`, buf)
        FfiConverterString.write(value.`fundAsset`, buf)
        FfiConverterString.write(value.`currency`, buf)
        FfiConverterString.write(value.`navValue`, buf)
        FfiConverterString.write(value.`navChange`, buf)
        FfiConverterString.write(value.`navTimestamp`, buf)
        FfiConverterString.write(value.`navChg`, buf)
        FfiConverterString.write(value.`returnOneWeek`, buf)
        FfiConverterString.write(value.`returnOneMonth`, buf)
        FfiConverterString.write(value.`returnThreeMonths`, buf)
        FfiConverterString.write(value.`returnSixMonths`, buf)
        FfiConverterString.write(value.`returnYtd`, buf)
        FfiConverterString.write(value.`returnOneYear`, buf)
        FfiConverterString.write(value.`returnThreeYears`, buf)
        FfiConverterString.write(value.`returnFiveYears`, buf)
        FfiConverterString.write(value.`returnSinceInception`, buf)
    }
}
