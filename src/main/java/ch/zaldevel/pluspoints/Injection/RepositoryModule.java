/*
 * Builds the three repositories from the shared Wrapper and Settings, and the subject repository
 * also receives an exam repository.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    SemesterRepository provideSemesterRepo(Wrapper wrapper, Settings settings){
        return new SemesterRepository(wrapper, settings);
    }
    /**
     * These bindings carry no scope, so each injection builds a new repository, and each
     * SubjectRepository gets its own new ExamRepository.
     */
    @Provides
    SubjectRepository provideSubjectRepo(Wrapper wrapper, Settings settings, ExamRepository examRepo){
        return new SubjectRepository(wrapper, settings, examRepo);
    }
    @Provides
    ExamRepository provideExamRepo(Wrapper wrapper, Settings settings){
        return new ExamRepository(wrapper, settings);
    }
}
