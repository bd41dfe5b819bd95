package com.syvirio.mmzx.ui.profile;

import android.app.Application;

import com.syvirio.mmzx.data.network.CompanyService;

import javax.a.a_2;

/**
 * 公司信息详情ViewModelFactory
 */
public final class VerifyDetailViewModelFactory implements a.b.c_2 {
  private final a_2<Application> applicationProvider;

  private final a_2<CompanyService> repositoryProvider;

  @Override
  public Object b() {
    return get();
  }

  public VerifyDetailViewModelFactory(a_2<Application> applicationProvider,
      a_2<CompanyService> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new VerifyDetailViewModel, and each one starts its own detail request when
   * constructed.
   */
  public VerifyDetailViewModel get() {
    return new VerifyDetailViewModel(applicationProvider.b(), repositoryProvider.b());
  }

  public static a.b.c_2<VerifyDetailViewModel> create(a_2<Application> applicationProvider,
      a_2<CompanyService> repositoryProvider) {
    return new VerifyDetailViewModelFactory(applicationProvider, repositoryProvider);
  }
}
