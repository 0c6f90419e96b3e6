/*
 * Builds an EpubReader from the scope's Server, caller-supplied Resources and two more
 * dependencies whose types Koin infers from the EpubReader constructor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import android.content.res.Resources
import app.data.placeholder.TextContent
import learn.english.lango.presentation.reader.epub_reader.EpubReader
import org.koin.core.scope.Scope
import org.readium.r2.streamer.server.Server

object EpubReaderFactory : (Scope, ParametersHolder) -> EpubReader {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EpubReader {
		// The caller must pass the Resources as the first parameter.
		val (resources: Resources) = parametersHolder
		return EpubReader(
				scope.get<Server>(),
				resources,
				scope.get(),
				scope.get()
		)
	}

}
