package app.device.shell

/** Runs a command line in a shell and hands back what it printed. */
object ShellRunner {

    class CommandResult(val output: String?)

    @JvmStatic
    fun execute(command: String): CommandResult {
        val process = ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        return CommandResult(output)
    }
}
