/*
 * Creates a new CpuAdLoader on each call, separate from the shared companion instance.
 */
package app.feed.share

object CpuAdLoaderFactory : () -> CpuAdLoader {
    override fun `invoke`(): CpuAdLoader = CpuAdLoader()
}
